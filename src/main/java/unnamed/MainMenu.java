package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * 主菜单，第一级菜单。
 */
public final class MainMenu extends MenuForm implements CommandListener {
    private TextItem gameEntry;
    private TextItem settingsEntry;
    private TextItem aboutEntry;
    private final Command selectCommand = new Command(Strings.get(19), 4, 1);

    public MainMenu() {
        super(Strings.get(0), Resources.titleStyle);
        gameEntry = new TextItem("", Strings.get(63), Resources.textStyle);
        gameEntry.setCommand(selectCommand);
        gameEntry.setListener(this);
        settingsEntry = new TextItem("", Strings.get(64), Resources.textStyle);
        settingsEntry.setCommand(selectCommand);
        settingsEntry.setListener(this);
        aboutEntry = new TextItem("", Strings.get(65), Resources.textStyle);
        aboutEntry.setCommand(selectCommand);
        aboutEntry.setListener(this);
        addItem(gameEntry);
        addItem(settingsEntry);
        addItem(aboutEntry);
        addCommand(selectCommand);
        // The last selected entry is restored, and onCommand saves it before leaving.
        setSelected(Main.instance.lastMainMenuEntry);
    }

    public final void onCommand(Command cmd, FormItem src) {
        if (cmd == selectCommand) {
            Main.instance.lastMainMenuEntry = selectedIndex();
            if (src == gameEntry) {
                Main.instance.setScreen(new GameScreen());
                return;
            } else if (src == settingsEntry) {
                Main.instance.setScreen(new SettingsMenu());
                return;
            } else if (src == aboutEntry) {
                Main.instance.setScreen(new AboutScreen());
            }
        }
    }
}
