package unnamed;

import de.vcbasic.solarpanel.Main;

/**
 * Offers exit and main menu both as commands and as styled buttons; both callbacks lead to the
 * same two actions.
 */
public final class MainMenu2 extends MenuForm implements ItemListener,
		SpriteStyler {

	private final Main app;

	private final ActionCommand exitCommand;

	private final ActionCommand playCommand;

	private final Command exitItem = new Command(ImageBank.getText(60), 4,
			10);

	private final Command menuItem = new Command(ImageBank.getText(57),
			3, 10);

	public MainMenu2() {
		super(ImageBank.getText(66), Skin.helpScreen);
		this.app = Main.instance;

		addTextItem(ImageBank.getText(67), Skin.textMedium);
		this.exitCommand = new ActionCommand("", ImageBank.getText(60),
				Skin.mainMenuButton);
		this.exitCommand.setCommand(this.exitItem);
		this.exitCommand.setListener(this);

		this.playCommand = new ActionCommand("", ImageBank.getText(57),
				Skin.mainMenuButton);
		this.playCommand.setCommand(this.exitItem);
		this.playCommand.setListener(this);

		addCommand(this.exitItem);
		addCommand(this.menuItem);
		setListener(this);
	}

	/**
	 * Commands are matched by identity, so only these two instances trigger anything.
	 */
	public final void onItemSelected(final Command cmd, final Item item) {
		if (cmd == this.exitItem) {
			this.app.exitMidlet();
		} else if (cmd == this.menuItem) {
			Main.instance.setScreen(new MainMenu());
		}
	}

	/**
	 * Matched by identity against the two buttons; other paths are ignored.
	 */
	public final void apply(final Command cmd, final StylePath path) {
		if (path == this.exitCommand) {
			this.app.exitMidlet();
		} else if (path == this.playCommand) {
			Main.instance.setScreen(new MainMenu());
		}
	}

}
