/*
 * Builds a menu screen with one text item and two buttons: one exits the app through
 * Main.instance.exitMidlet, the other replaces the screen with a new MainMenu. The same two
 * Command objects are attached to the buttons and added as form commands, so either path leads to
 * one of the same two actions. onItemSelected tells the actions apart by command and apply by
 * button.
 */
package unnamed;

import de.vcbasic.solarpanel.Main;

public final class MainMenu2 extends MenuForm implements ItemListener,
		SpriteStyler {

	private final Main app;

	private final ActionCommand exitButton;

	private final ActionCommand menuButton;

	private final Command exitCommand = new Command(ResourceLoader.get(60),
			Command.OK, 10);

	private final Command menuCommand = new Command(ResourceLoader.get(57),
			Command.CANCEL, 10);

	public MainMenu2() {
		super(ResourceLoader.get(66), Theme.helpScreen);
		this.app = Main.instance;

		addTextItem(ResourceLoader.get(67), Theme.textMedium);
		this.exitButton = new ActionCommand("", ResourceLoader.get(60),
				Theme.mainMenuButton);
		this.exitButton.setCommand(this.exitCommand);
		this.exitButton.setListener(this);
		addItem(this.exitButton);

		this.menuButton = new ActionCommand("", ResourceLoader.get(57),
				Theme.mainMenuButton);
		this.menuButton.setCommand(this.menuCommand);
		this.menuButton.setListener(this);
		addItem(this.menuButton);

		addCommand(this.exitCommand);
		addCommand(this.menuCommand);
		setListener(this);
	}

	public final void onItemSelected(final Command cmd, final FormItem item) {
		// Identity comparison works because the buttons and the form share these exact Command
		// instances; a Command built elsewhere with the same label would not match.
		if (cmd == this.exitCommand) {
			this.app.exitMidlet();
		} else if (cmd == this.menuCommand) {
			Main.instance.setScreen(new MainMenu());
		}
	}

	/**
	 * Matched by identity against the two buttons; other items are ignored.
	 */
	public final void apply(final Command cmd, final ActionCommand button) {
		if (button == this.exitButton) {
			this.app.exitMidlet();
		} else if (button == this.menuButton) {
			Main.instance.setScreen(new MainMenu());
		}
	}

}
