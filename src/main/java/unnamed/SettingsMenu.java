/*
 * Second-level menu with entries for skins, sound and info, plus a back entry. Choosing an entry
 * replaces the screen through Main.instance, and back leads to a new MainMenu. Back can come from
 * the back entry through onCommand or from the form's back command through onBackCommand. The
 * selected index is stored in Main.instance.lastSubMenuEntry and restored on construction.
 */
package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * 设置菜单，第二级菜单。
 */
public final class SettingsMenu extends MenuForm implements
        BackCommandListener, CommandListener {

    private TextItem themeEntry;
    private TextItem soundEntry;
    private TextItem infoEntry;
    /**
     * Select serves the first three entries; back serves the back entry and the form.
     */
    private final Command selectCommand = new Command(ResourceLoader.get(19), Command.OK, 1);
    private final Command backCommand = new Command(ResourceLoader.get(9), Command.BACK, 2);
    private TextItem backEntry;

    public SettingsMenu() {
        super(ResourceLoader.get(64), Theme.title);
        themeEntry = new TextItem("", ResourceLoader.get(68), Theme.menuItem);
        themeEntry.setCommand(selectCommand);
        themeEntry.setListener(this);
        soundEntry = new TextItem("", ResourceLoader.get(69), Theme.menuItem);
        soundEntry.setCommand(selectCommand);
        soundEntry.setListener(this);
        infoEntry = new TextItem("", ResourceLoader.get(70), Theme.menuItem);
        infoEntry.setCommand(selectCommand);
        infoEntry.setListener(this);
        addItem(themeEntry);
        addItem(soundEntry);
        addItem(infoEntry);
        backEntry = new TextItem("", ResourceLoader.get(9), Theme.menuItem);
        backEntry.setCommand(backCommand);
        backEntry.setListener(this);
        addItem(backEntry);
        addCommand(selectCommand);
        addCommand(backCommand);
        // Registers this form as its own command listener.
        setCommandListener(this);
        setSelected(Main.instance.lastSubMenuEntry);
    }

    public final void onCommand(Command cmd, FormItem src) {
        if (cmd == selectCommand) {
            // Saved before switching so a new SettingsMenu reselects the same entry.
            Main.instance.lastSubMenuEntry = selectedIndex();
            if (src == themeEntry) {
                Main.instance.setScreen(new SkinSelectScreen());
                return;
            } else if (src == soundEntry) {
                Main.instance.setScreen(new SoundScreen());
                return;
            } else if (src == infoEntry) {
                Main.instance.setScreen(
                        new InfoScreen(Main.instance.getMidletVersion()));
                return;
            }
        } else if (src == backEntry) {
            // Reached for any command other than select; only the back entry leads to the main
            // menu, and this path does not save the submenu index.
            Main.instance.setScreen(new MainMenu());
            return;
        }
    }

    /**
     * Form-level back also saves the index before returning to the main menu.
     */
    public final void onBackCommand(Command cmd, Screen src) {
        if (cmd == backCommand) {
            Main.instance.lastSubMenuEntry = selectedIndex();
            Main.instance.setScreen(new MainMenu());
        }
    }
}
