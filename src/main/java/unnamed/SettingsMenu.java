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
     * One select command is shared by all three entries. onCommand tells them apart by the source
     * item.
     */
    private final Command selectCommand = new Command(Strings.get(19), 4, 1);
    private final Command backCommand = new Command(Strings.get(9), 2, 2);
    private TextItem backEntry;

    public SettingsMenu() {
        super(Strings.get(64), Resources.titleStyle);
        themeEntry = new TextItem("", Strings.get(68), Resources.textStyle);
        themeEntry.setCommand(selectCommand);
        themeEntry.setListener(this);
        soundEntry = new TextItem("", Strings.get(69), Resources.textStyle);
        soundEntry.setCommand(selectCommand);
        soundEntry.setListener(this);
        infoEntry = new TextItem("", Strings.get(70), Resources.textStyle);
        infoEntry.setCommand(selectCommand);
        infoEntry.setListener(this);
        addItem(themeEntry);
        addItem(soundEntry);
        addItem(infoEntry);
        // backEntry is never added to the form, so the src == backEntry branch only fires if it is
        // attached somewhere else.
        backEntry = new TextItem("", Strings.get(9), Resources.textStyle);
        backEntry.setCommand(backCommand);
        backEntry.setListener(this);
        addCommand(selectCommand);
        addCommand(backCommand);
        setCommandListener(this);
        // The selection is restored from the last visit, and it is written again before moving to
        // another screen.
        setSelected(Main.instance.lastSubMenuEntry);
    }

    public final void onCommand(Command cmd, FormItem src) {
        if (cmd == selectCommand) {
            // The index is saved before the screen changes, so returning to this menu restores the
            // cursor.
            Main.instance.lastSubMenuEntry = selectedIndex();
            if (src == themeEntry) {
                Main.instance.setScreen(new ThemeScreen());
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
            Main.instance.setScreen(new MainMenu());
            return;
        }
    }

    /**
     * The soft back key goes to the main menu and also remembers the current position.
     */
    public final void onBackCommand(Command cmd, Displayable src) {
        if (cmd == backCommand) {
            Main.instance.lastSubMenuEntry = selectedIndex();
            Main.instance.setScreen(new MainMenu());
        }
    }
}
