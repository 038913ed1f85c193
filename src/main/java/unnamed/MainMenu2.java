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

	private final Command exitItem = new Command(ResourceLoader.get(60),
			Command.OK, 10);

	private final Command menuItem = new Command(ResourceLoader.get(57),
			Command.CANCEL, 10);

	public MainMenu2() {
		super(ResourceLoader.get(66), Theme.helpScreen);
		this.app = Main.instance;

		addTextItem(ResourceLoader.get(67), Theme.textMedium);
		this.exitCommand = new ActionCommand("", ResourceLoader.get(60),
				Theme.mainMenuButton);
		this.exitCommand.setCommand(this.exitItem);
		this.exitCommand.setListener(this);
		addItem(this.exitCommand);

		this.playCommand = new ActionCommand("", ResourceLoader.get(57),
				Theme.mainMenuButton);
		this.playCommand.setCommand(this.menuItem);
		this.playCommand.setListener(this);
		addItem(this.playCommand);

		addCommand(this.exitItem);
		addCommand(this.menuItem);
		setListener(this);
	}

	/**
	 * Commands are matched by identity, so only these two instances trigger anything.
	 */
	public final void onItemSelected(final Command cmd, final FormItem item) {
		if (cmd == this.exitItem) {
			this.app.exitMidlet();
		} else if (cmd == this.menuItem) {
			Main.instance.setScreen(new MainMenu());
		}
	}

	/**
	 * Matched by identity against the two buttons; other paths are ignored.
	 */
	public final void apply(final Command cmd, final ActionCommand path) {
		if (path == this.exitCommand) {
			this.app.exitMidlet();
		} else if (path == this.playCommand) {
			Main.instance.setScreen(new MainMenu());
		}
	}

}
