package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * The game's screen: shows the preview of the chosen skin; Back returns to the main menu.
 */
public final class GameScreen extends MenuForm implements BackCommandListener {
    private final Command backCommand = new Command(ResourceLoader.get(9), Command.BACK, 2);

    public GameScreen() {
        super(ResourceLoader.get(63), Theme.gameScreen);
        // The skin value, placed between "/p" and ".png", names the preview image.
        addItem(new ImageLabel("", ImageLoader.loadImage("/p" + Main.instance.savings.skin + ".png"), 0, null, null));
        addCommand(backCommand);
        setCommandListener(this);
    }

    public final void onBackCommand(Command cmd, Screen src) {
        // Only Back leaves this screen; any other command is ignored.
        if (cmd == backCommand) {
            Main.instance.setScreen(new MainMenu());
        }
    }
}
