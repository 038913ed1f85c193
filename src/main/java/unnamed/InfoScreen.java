/*
 * Builds a titled form with one text item that holds the given version, and a Back command. Acting
 * as its own back listener, it replaces itself with a new settings menu on Back.
 */
package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * Shows the program's version; Back returns to the settings menu.
 */
public final class InfoScreen extends MenuForm implements BackCommandListener {
    private final Command backCommand = new Command(ResourceLoader.get(9), Command.BACK, 2);

    public InfoScreen(String version) {
        super(ResourceLoader.get(70), Theme.title);
        addTextItem(version, Theme.menuItem);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public final void onBackCommand(Command cmd, Screen src) {
        if (cmd == backCommand) {
            Main.instance.setScreen(new SettingsMenu());
        }
    }
}
