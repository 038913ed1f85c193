/*
 * Top-level menu with three entries that open the game, the settings menu and a MainMenu2 screen
 * through Main.instance.setScreen. The selected index is kept in Main.instance so a new MainMenu
 * starts on it.
 */
package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * 主菜单，第一级菜单。
 */
public final class MainMenu extends MenuForm implements CommandListener {
    private TextItem gameEntry;
    private TextItem settingsEntry;
    private TextItem aboutEntry;
    /**
     * One select command is shared by all entries, and onCommand tells them apart by the source
     * item.
     */
    private final Command selectCommand = new Command(ResourceLoader.get(19), Command.OK, 1);

    public MainMenu() {
        super(ResourceLoader.get(0), Theme.title);
        gameEntry = new TextItem("", ResourceLoader.get(63), Theme.menuItem);
        gameEntry.setCommand(selectCommand);
        gameEntry.setListener(this);
        settingsEntry = new TextItem("", ResourceLoader.get(64), Theme.menuItem);
        settingsEntry.setCommand(selectCommand);
        settingsEntry.setListener(this);
        aboutEntry = new TextItem("", ResourceLoader.get(65), Theme.menuItem);
        aboutEntry.setCommand(selectCommand);
        aboutEntry.setListener(this);
        addItem(gameEntry);
        addItem(settingsEntry);
        addItem(aboutEntry);
        addCommand(selectCommand);
        // Restores the entry chosen before, since each visit builds a new MainMenu.
        setSelected(Main.instance.lastMainMenuEntry);
    }

    public final void onCommand(Command cmd, FormItem src) {
        if (cmd == selectCommand) {
            // Recorded on every select, before the screen changes.
            Main.instance.lastMainMenuEntry = selectedIndex();
            if (src == gameEntry) {
                Main.instance.setScreen(new GameScreen());
                return;
            } else if (src == settingsEntry) {
                Main.instance.setScreen(new SettingsMenu());
                return;
            } else if (src == aboutEntry) {
                Main.instance.setScreen(new MainMenu2());
            }
        }
    }
}
