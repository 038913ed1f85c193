/*
 * Shows one menu entry that names the current sound state: text 71 when sound is enabled, else 72.
 * Select, given by Fire or by the soft key while the entry is selected, flips the saved enabled
 * flag, stores the settings and shows a fresh SoundScreen. Back shows the settings menu.
 */
package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * Switches the sound on and off and saves the choice; Back returns to the settings menu.
 */
public final class SoundScreen extends MenuForm implements BackCommandListener, CommandListener {
    private final Command selectCommand = new Command(ResourceLoader.get(19), Command.OK, 1);
    private final Command backCommand = new Command(ResourceLoader.get(9), Command.BACK, 2);

    public SoundScreen() {
        super(ResourceLoader.get(69), Theme.title);
        TextItem switchEntry = new TextItem("", ResourceLoader.get(Main.instance.savings.enabled ? 71 : 72), Theme.menuItem);
        // The entry carries the select command, so BaseForm fires the entry, which reaches
        // onCommand, instead of passing the command to the back listener.
        switchEntry.setCommand(selectCommand);
        switchEntry.setListener(this);
        addItem(switchEntry);
        addCommand(selectCommand);
        addCommand(backCommand);
        setCommandListener(this);
    }

    public final void onCommand(Command cmd, FormItem src) {
        if (cmd == selectCommand) {
            Main.instance.savings.enabled = !Main.instance.savings.enabled;
            Main.instance.save();
            // A new screen shows the new state.
            Main.instance.setScreen(new SoundScreen());
        }
    }

    public final void onBackCommand(Command cmd, Screen src) {
        if (cmd == backCommand) {
            Main.instance.setScreen(new SettingsMenu());
        }
    }
}
