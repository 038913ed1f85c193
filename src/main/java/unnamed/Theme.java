/*
 * Builds one fixed set of backgrounds and named styles when the class loads, and serves them by
 * lookup. The static initializer first creates fill and gradient entities and stacks them into
 * PairedDrawable composites. It then calls createStyles, which builds each Style and registers it
 * in the styles table under its lowercase name. findStyle picks a widget's style from its layer's
 * style name, its parent and its own name, and writes selector keys back into that same table as a
 * cache; findStyleByKey looks a name up directly. Both fall back to defaultStyle when nothing
 * matches, and getImage serves images from the images table before loading the resource.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

public final class Theme {
    /**
     * getImage only reads this table and never stores into it; while it is null, every getImage
     * call loads the image from its resource.
     */
    private static Hashtable images;
    /**
     * Used as the background of both mainMenuButton and backButton, so both styles draw from this
     * one object.
     */
    private static Entity blackFill;
    private static Entity greenLowerGradient;
    private static Entity greenUpperGradient;
    private static Entity yellowLowerGradient;
    private static Entity focusedWhiteFill;
    private static Entity overlayWhiteFill;
    private static Entity yellowUpperGradient;
    /**
     * Reused inside both pressedButtonBackground and titleBackground, so those two composites
     * share the same gradient objects.
     */
    private static Entity greenGradient;
    private static Entity yellowGradient;
    private static Entity pressedButtonBackground;
    private static Entity titleBackground;
    private static Entity focusedButtonBackground;
    private static Entity emptyBackground;
    private static Cursor cursor;
    /**
     * Fallback that findStyle and findStyleByKey return whenever no entry matches; it is also
     * registered under the name "default".
     */
    public static Style defaultStyle;
    /**
     * Private styles are reachable from outside only through the styles table or through public
     * styles that embed them, such as menuItemFocused inside menuItem.
     */
    private static Style browserTextBoldItalic;
    public static Style languageScreen;
    private static Style browserTextBold;
    public static Style menuBar;
    private static Style browserTextItalic;
    private static Style info;
    public static Style aboutScreen;
    public static Style title;
    private static Style browserOption;
    private static Style browser;
    private static Style browserOptionItem;
    public static Style mainMenuScreen;
    public static Style textSmall;
    private static Style rssDescriptionAlert;
    public static Style helpScreen;
    public static Style logo;
    public static Style textBig;
    public static Style menu;
    private static Style browserText;
    private static Style browserChoiceGroupExclusive;
    public static Style textMedium;
    private static Style browserRadio;
    private static Style browserTextCode;
    private static Style browserChoiceGroupMultiple;
    private static Style browserCheckbox;
    public static Style label;
    private static Style help;
    private static Style invisibleTitle;
    private static Style menuItemFocused;
    private static Style menuItemPressed;
    private static Style leftCommandPressed;
    private static Style rightCommandPressed;
    private static Style browserLinkFocus;
    private static Style browserInputFocus;
    private static Style mainMenuButtonFocused;
    private static Style browserChoiceGroupPopupFocused;
    private static Style mainMenuButtonPressed;
    public static Style mainMenuButton;
    private static Style browserChoiceGroupPopup;
    public static Style leftCommand;
    public static Style gameScreen;
    private static Style browserInput;
    public static Style menuItem;
    private static Style browserLink;
    public static Style rightCommand;
    public static Style backButton;
    /**
     * Maps each registered style name to its Style and also holds the selector keys that findStyle
     * caches. No registered name contains '>', so a cached key never replaces a registered name.
     */
    private static Hashtable styles;
    public static Style focused;
    public static UpdateContext tempRect;
    public static Display context;
    public static Layer layer;
    /**
     * Built once in the static initializer and kept as the same Command object for the whole run.
     */
    public static Command okCommand;

    static {
        // Everything in this block runs once, on first use of Theme; an exception anywhere in it
        // fails class initialization, and later uses of Theme then fail too.
        blackFill = new FillBackground(new Color(0, false));
        // The lower green half takes Padding values 50 and 100 and the upper half takes 0 and 50,
        // so the two halves share the 50 boundary; the yellow pair repeats the same split.
        greenLowerGradient = new GradientItem(5566512, 4324670, 0, new Padding(50, true), new Padding(100, true));
        greenUpperGradient = new GradientItem(12320660, 11008144, 0, new Padding(0, true), new Padding(50, true));
        yellowLowerGradient = new GradientItem(16763702, 16705854, 0, new Padding(50, true), new Padding(100, true));
        new Bevel(16440109, 15486978, 0, 0, 100, true);
        new FillBackground(new Color(0, false));
        // focusedWhiteFill and overlayWhiteFill hold the same color but are separate objects, so
        // the yellow stack and the green stacks each get their own fill instance.
        focusedWhiteFill = new FillBackground(new Color(16777215, false));
        overlayWhiteFill = new FillBackground(new Color(16777215, false));
        yellowUpperGradient = new GradientItem(16775316, 16575875, 0, new Padding(0, true), new Padding(50, true));
        // PairedDrawable renders its second argument before its first, so greenUpperGradient is
        // drawn here and greenLowerGradient goes over it. In pressedButtonBackground,
        // overlayWhiteFill goes down first and greenGradient covers it.
        greenGradient = new PairedDrawable(greenLowerGradient, greenUpperGradient);
        yellowGradient = new PairedDrawable(yellowLowerGradient, yellowUpperGradient);
        // pressedButtonBackground and titleBackground are distinct composites built from the same
        // greenGradient and overlayWhiteFill objects, so calls forwarded through either one reach
        // the same child entities.
        pressedButtonBackground = new PairedDrawable(greenGradient, overlayWhiteFill);
        titleBackground = new PairedDrawable(greenGradient, overlayWhiteFill);
        // Same stacking as the green composites: focusedWhiteFill is drawn first and
        // yellowGradient is painted over it.
        focusedButtonBackground = new PairedDrawable(yellowGradient, focusedWhiteFill);
        new Border(0, 1);
        new Alignment(0, 1);
        emptyBackground = null;
        cursor = null;
        // Must exist before createStyles() runs, because it registers every style in it. The initial
        // capacity is only a hint: findStyle later adds cached selector keys, so the table grows
        // past the registered names.
        styles = new Hashtable(47);
        // Runs after the backgrounds above because createStyles() passes blackFill, titleBackground,
        // focusedButtonBackground and pressedButtonBackground into styles. Moving this call
        // earlier would build those styles with null backgrounds.
        createStyles();
        // Built after createStyles() and never put into styles, so name lookups in findStyle and
        // findStyleByKey cannot return it.
        focused = new Style("focused", 0, new FillBackground(0), null, new short[]{-17},
                new Object[]{new Color(16777215, false)});
        okCommand = new Command(ResourceLoader.get(17), Command.OK, 2);
        new Command(ResourceLoader.get(10), Command.CANCEL, 3);
    }

    /**
     * Theme has only static members, and the private constructor keeps it from being instantiated
     * outside the class.
     */
    private Theme() {}

    /**
     * Each Style gets a name, a number, an optional background, an optional fourth object (a
     * Shadow, Border, Frame or null here) and a short key array with a matching value array. In
     * every call here the two arrays have equal length, so add or remove keys and values together.
     */
    private static void createStyles() {
        // defaultStyle carries empty arrays rather than null; logo further down is the only style
        // here that passes null for both arrays.
        defaultStyle = new Style("default", 0, null, null, new short[0], new Object[0]);
        // Many browser styles put the single Style.baseFont object under key 209, so they all
        // follow whatever that shared object holds.
        browserTextBoldItalic = new Style("browsertextbolditalic", 0, null, null, new short[]{209, -14},
                new Object[]{Style.baseFont, new Integer(3)});
        // languageScreen, aboutScreen, mainMenuScreen and helpScreen each construct their own
        // ImageItem for /bgr.png rather than sharing one.
        languageScreen = new Style("languagescreen", 51, new ImageItem(0, "/bgr.png", 3, 0, 0), null,
                new short[]{-12, -9}, new Object[]{new Padding(6, false), new Padding(10, false)});
        browserTextBold = new Style("browsertextbold", 0, null, null, new short[]{209, -14, -17},
                new Object[]{Style.baseFont, new Integer(1), new Color(0, false)});
        menuBar = new Style("menubar", 2096, null, null, new short[]{-5, -2, -3, -4, -14, -17, -15},
                new Object[]{new Padding(0, false), new Padding(-2, false), new Padding(-2, true),
                        new Padding(-2, false), new Integer(1), new Color(0, false), new Integer(0)});
        browserTextItalic = new Style("browsertextitalic", 0, null, null, new short[]{209, -14},
                new Object[]{Style.baseFont, new Integer(2)});
        info = new Style("info", 2, null, null, new short[]{-14, -17, -15},
                new Object[]{new Integer(1), new Color(0, false), new Integer(8)});
        aboutScreen = new Style("aboutscreen", 51, new ImageItem(0, "/bgr.png", 3, 0, 0), null,
                new short[]{-12}, new Object[]{new Padding(6, false)});
        // titleBackground must already exist at this point; it comes from the static block, which
        // finishes it before calling this method.
        title = new Style("title", 2099, titleBackground, new Shadow(2610176, 1),
                new short[]{-14, -17, -15, 89, 88, -2, -3, 144, 369, 374},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Color(16707249, false),
                        new Insets(), new Padding(-10, true), new Padding(-10, true), new Padding(38, false),
                        new Integer(1), Style.emptyValue});
        browserOption = new Style("browseroption", 2049, null, null, new short[]{209}, new Object[]{Style.baseFont});
        browser = new Style("browser", 0, null, null, new short[]{209}, new Object[]{Style.baseFont});
        browserOptionItem = new Style("browseroptionitem", 0, null, null, new short[]{209},
                new Object[]{Style.baseFont});
        mainMenuScreen = new Style("mainmenuscreen", 8240, new ImageItem(0, "/bgr.png", 3, 0, 0), null,
                new short[]{-12}, new Object[]{new Padding(19, false)});
        textSmall = new Style("textsmall", 2049, null, null, new short[]{-6, 32715, -3, -14, -17, -15, 89, 88},
                new Object[]{new Padding(1, true), new Padding(0, false), new Padding(-2, false), new Integer(0),
                        new Color(16777215, false), new Integer(0), new Color(0, false), new Insets()});
        rssDescriptionAlert = new Style("rssdescriptionalert", 0, null, null, new short[]{209},
                new Object[]{Style.baseFont});
        helpScreen = new Style("helpscreen", 8240, new ImageItem(0, "/bgr.png", 3, 0, 0), null,
                new short[]{-12, -6}, new Object[]{new Padding(6, false), new Padding(5, true)});
        logo = new Style("logo", 2051, null, null, null, null);
        textBig = new Style("textbig", 3, null, null, new short[]{-14, -17, -15, 89, 88},
                new Object[]{new Integer(1), new Color(16777215, false), new Integer(0), new Color(0, false),
                        new Insets()});
        menu = new Style("menu", 0, new RoundedRectItem(16777215, 8, 8), null, new short[]{-6, 32715, -3, 309},
                new Object[]{new Padding(5, false), new Padding(5, false), new Padding(120, false),
                        Style.emptyValue});
        browserText = new Style("browsertext", 0, null, null, new short[]{209}, new Object[]{Style.baseFont});
        browserChoiceGroupExclusive = new Style("browserchoicegroupexclusive", 0, null, null, new short[]{209},
                new Object[]{Style.baseFont});
        textMedium = new Style("textmedium", 3, null, null, new short[]{-14, -17, -15, 89, 88},
                new Object[]{new Integer(0), new Color(16777215, false), new Integer(0), new Color(0, false),
                        new Insets()});
        browserRadio = new Style("browserradio", 0, null, null, new short[]{209}, new Object[]{Style.baseFont});
        browserTextCode = new Style("browsertextcode", 0, null, null, new short[]{209, -16},
                new Object[]{Style.baseFont, new Integer(32)});
        browserChoiceGroupMultiple = new Style("browserchoicegroupmultiple", 0, null, null, new short[]{209},
                new Object[]{Style.baseFont});
        browserCheckbox = new Style("browsercheckbox", 0, null, null, new short[]{209}, new Object[]{Style.baseFont});
        label = new Style("label", 2099, null, null, new short[]{-14, -17, -15, 89, 88},
                new Object[]{new Integer(0), new Color(16507283, false), new Integer(0), new Color(0, false),
                        new Insets()});
        help = new Style("help", 0, null, null, new short[]{-14, -17, -15},
                new Object[]{new Integer(0), new Color(8421504, false), new Integer(8)});
        // Built here, before gameScreen, which stores this object as its value for key 2.
        invisibleTitle = new Style("invisibletitle", 0, null, null, new short[]{311},
                new Object[]{Style.baseFont});
        // menuItemFocused and menuItemPressed must be built before menuItem, which stores them as
        // values; built afterward, menuItem would capture null because these fields would still be
        // unassigned.
        menuItemFocused = new Style("menuitemfocused", 2097, new FillBackground(new Color(16032283, false)),
                new Border(13421772, 1), new short[]{-17, -7, -6, 32715, 144, 369, 374},
                new Object[]{new Color(0, false), new Padding(5, false), new Padding(0, false),
                        new Padding(0, false), new Padding(38, false), new Integer(1), Style.emptyValue});
        menuItemPressed = new Style("menuitempressed", 2097, new FillBackground(new Color(16739584, false)),
                new Border(13421772, 1), new short[]{-7, -6, 32715, -14, -17, -15, 144, 369, 374},
                new Object[]{new Padding(5, false), new Padding(0, false), new Padding(0, false),
                        new Integer(0), new Color(0, false), new Integer(0), new Padding(38, false), new Integer(1),
                        Style.emptyValue});
        // leftCommandPressed and rightCommandPressed come before leftCommand and rightCommand for
        // the same reason: those styles hold these objects as values for key 292.
        leftCommandPressed = new Style("leftcommandpressed", 2097, null, null,
                new short[]{32715, -6, 144, 145, -14, -17, -15, 89, 88},
                new Object[]{new Padding(2, true), new Padding(2, true), new Padding(38, false),
                        new Padding(38, false), new Integer(1), new Color(16777215, false), new Integer(8),
                        new Color(0, false), new Insets()});
        rightCommandPressed = new Style("rightcommandpressed", 2098, null, null,
                new short[]{32715, -6, 144, 145, -14, -17, -15, 89, 88},
                new Object[]{new Padding(2, true), new Padding(2, true), new Padding(38, false),
                        new Padding(38, false), new Integer(1), new Color(16777215, false), new Integer(8),
                        new Color(0, false), new Insets()});
        browserLinkFocus = new Style("browserlinkfoc", 0, null, null, new short[]{209, -10, -8, -14, -17},
                new Object[]{Style.baseFont, new Padding(1, false), new Padding(1, false), new Integer(1),
                        new Color(16711680, false)});
        browserInputFocus = new Style("browserinputfoc", 2049, null, new Frame(1321040, 2, 10, 10),
                new short[]{-6, 209}, new Object[]{new Padding(1, false), Style.baseFont});
        // mainMenuButtonFocused and mainMenuButtonPressed are each reused by both mainMenuButton
        // and backButton, so editing either one changes the focused or pressed look of both
        // buttons.
        mainMenuButtonFocused = new Style("mainmenubuttonfocused", 2099, focusedButtonBackground,
                new Shadow(13944835, 1),
                new short[]{-14, -17, -15, 89, 88, 144, 58, -2, -3, 369, 374},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Color(16777215, false),
                        new Insets(), new Padding(38, false), new Padding(240, false), new Padding(-5, false),
                        new Padding(-5, false), new Integer(1), Style.emptyValue});
        browserChoiceGroupPopupFocused = new Style("browserchoicegrouppopupfocused", 0,
                new FillBackground(new Color(12632256, false)), null, new short[]{209},
                new Object[]{Style.baseFont});
        mainMenuButtonPressed = new Style("mainmenubuttonpressed", 2099, pressedButtonBackground,
                new Shadow(2610176, 1),
                new short[]{-14, -17, -15, 89, 88, 144, 58, -2, -3, 369, 374},
                new Object[]{new Integer(1), new Color(0, false), new Integer(0), new Color(16777215, false),
                        new Insets(), new Padding(38, false), new Padding(240, false), new Padding(-5, false),
                        new Padding(-5, false), new Integer(1), Style.emptyValue});
        // Throughout this method, key 1 is paired with a focus variant (mainMenuButtonFocused,
        // menuItemFocused, browserInputFocus, browserLinkFocus, browserChoiceGroupPopupFocused)
        // and key 292 with a pressed variant.
        mainMenuButton = new Style("mainmenubutton", 2099, blackFill, new Shadow(13944835, 1),
                new short[]{144, 58, -2, -3, -14, -17, -15, 1, 292, 369, 374},
                new Object[]{new Padding(38, false), new Padding(240, false), new Padding(-5, false),
                        new Padding(-5, false), new Integer(1), new Color(16777215, false), new Integer(0),
                        mainMenuButtonFocused, mainMenuButtonPressed, new Integer(1), Style.emptyValue});
        // browserChoiceGroupPopupFocused is built earlier in this method so that it is non-null
        // when it is stored here under key 1.
        browserChoiceGroupPopup = new Style("browserchoicegrouppopup", 0,
                new FillBackground(new Color(16777215, false)), null, new short[]{209, 1},
                new Object[]{Style.baseFont, browserChoiceGroupPopupFocused});
        leftCommand = new Style("leftcommand", 2097, null, null,
                new short[]{32715, -6, 144, 145, -14, -17, -15, 89, 88, 292},
                new Object[]{new Padding(2, true), new Padding(2, true), new Padding(38, false),
                        new Padding(38, false), new Integer(1), new Color(16777215, false), new Integer(8),
                        new Color(0, false), new Insets(), leftCommandPressed});
        gameScreen = new Style("gamescreen", 33, new FillBackground(new Color(0, false)), null,
                new short[]{-12, -6, 2},
                new Object[]{new Padding(6, false), new Padding(5, true), invisibleTitle});
        // Refers to browserInputFocus, which is already built above, so the value under key 1 is
        // non-null.
        browserInput = new Style("browserinput", 2049, null, new Frame(1987926, 1, 10, 10),
                new short[]{209, -6, 1},
                new Object[]{Style.baseFont, new Padding(2, false), browserInputFocus});
        menuItem = new Style("menuitem", 2097, null, new Border(13421772, 1),
                new short[]{-7, -6, 32715, -14, -17, -15, 144, 1, 292, 369, 374},
                new Object[]{new Padding(5, false), new Padding(0, false), new Padding(0, false),
                        new Integer(0), new Color(0, false), new Integer(0), new Padding(38, false), menuItemFocused,
                        menuItemPressed, new Integer(1), Style.emptyValue});
        browserLink = new Style("browserlink", 0, null, null, new short[]{209, -10, -8, -14, -17, 1},
                new Object[]{Style.baseFont, new Padding(1, false), new Padding(1, false), new Integer(1),
                        new Color(255, false), browserLinkFocus});
        // rightCommand lists key 292 first while leftCommand lists it last. Order inside the
        // arrays may differ between styles, but each key must stay at the same index as its value.
        rightCommand = new Style("rightcommand", 2098, null, null,
                new short[]{292, 32715, -6, 144, 145, -14, -17, -15, 89, 88},
                new Object[]{rightCommandPressed, new Padding(2, true), new Padding(2, true),
                        new Padding(38, false), new Padding(38, false), new Integer(1), new Color(16777215, false),
                        new Integer(8), new Color(0, false), new Insets()});
        // Identical to mainMenuButton in background, shadow, keys and values; it differs only in
        // its name and its numeric argument.
        backButton = new Style("backbutton", 2083, blackFill, new Shadow(13944835, 1),
                new short[]{144, 58, -2, -3, -14, -17, -15, 1, 292, 369, 374},
                new Object[]{new Padding(38, false), new Padding(240, false), new Padding(-5, false),
                        new Padding(-5, false), new Integer(1), new Color(16777215, false), new Integer(0),
                        mainMenuButtonFocused, mainMenuButtonPressed, new Integer(1), Style.emptyValue});
        // Each style is registered under the same lowercase string given to its constructor. The
        // focus variants of links and inputs use the short names browserlinkfoc and
        // browserinputfoc, so lookups must use those exact strings.
        styles.put("browsertextbolditalic", browserTextBoldItalic);
        styles.put("languagescreen", languageScreen);
        styles.put("browsertextbold", browserTextBold);
        styles.put("menubar", menuBar);
        styles.put("browsertextitalic", browserTextItalic);
        styles.put("info", info);
        styles.put("aboutscreen", aboutScreen);
        styles.put("title", title);
        styles.put("browseroption", browserOption);
        styles.put("browser", browser);
        styles.put("browseroptionitem", browserOptionItem);
        styles.put("mainmenuscreen", mainMenuScreen);
        styles.put("textsmall", textSmall);
        styles.put("rssdescriptionalert", rssDescriptionAlert);
        styles.put("helpscreen", helpScreen);
        styles.put("logo", logo);
        styles.put("textbig", textBig);
        styles.put("menu", menu);
        styles.put("browsertext", browserText);
        styles.put("browserchoicegroupexclusive", browserChoiceGroupExclusive);
        styles.put("textmedium", textMedium);
        styles.put("browserradio", browserRadio);
        // Registering defaultStyle by name means a widget named "default" resolves to it through
        // the name-only lookup in findStyle.
        styles.put("default", defaultStyle);
        styles.put("browsertextcode", browserTextCode);
        styles.put("browserchoicegroupmultiple", browserChoiceGroupMultiple);
        styles.put("browsercheckbox", browserCheckbox);
        styles.put("label", label);
        styles.put("help", help);
        styles.put("invisibletitle", invisibleTitle);
        styles.put("menuitemfocused", menuItemFocused);
        styles.put("menuitempressed", menuItemPressed);
        styles.put("leftcommandpressed", leftCommandPressed);
        styles.put("rightcommandpressed", rightCommandPressed);
        styles.put("browserlinkfoc", browserLinkFocus);
        styles.put("browserinputfoc", browserInputFocus);
        styles.put("mainmenubuttonfocused", mainMenuButtonFocused);
        styles.put("browserchoicegrouppopupfocused", browserChoiceGroupPopupFocused);
        styles.put("mainmenubuttonpressed", mainMenuButtonPressed);
        styles.put("mainmenubutton", mainMenuButton);
        styles.put("browserchoicegrouppopup", browserChoiceGroupPopup);
        styles.put("leftcommand", leftCommand);
        styles.put("gamescreen", gameScreen);
        styles.put("browserinput", browserInput);
        styles.put("menuitem", menuItem);
        styles.put("browserlink", browserLink);
        styles.put("rightcommand", rightCommand);
        styles.put("backbutton", backButton);
        // Stores the same help object under a key that is already present, so the table is left as
        // it was.
        styles.put("help", help);
    }

    /**
     * Returns the image held under name in images when that table exists and contains it.
     * Otherwise it loads the resource with Image.createImage, which throws IOException for a
     * missing or unreadable resource. Loaded images are not added to images, so each miss creates
     * a new Image.
     */
    public static Image getImage(String name, boolean flag) throws IOException {
        if (images != null) {
            Image image = (Image) images.get(name);
            if (image != null)
                return image;
        }
        return Image.createImage(name);
    }

    // Resolves a widget's style from its layer, parent and name; resolved selector keys are cached.
    public static Style findStyle(Widget widget) {

        // A widget without a layer gets defaultStyle directly, and nothing is cached for it.
        if (widget.layer == null) {
            return Theme.defaultStyle;
        } else {
            String name = widget.name;
            String styleName = widget.layer.styleName;
            Style style = null;
            StringBuffer buffer = new StringBuffer();
            // StringBuffer appends the text "null" for a null string, so a null layer style name
            // or widget name still yields a usable key, such as "null>menu".
            buffer.append(styleName);
            String cacheKey;
            // For a top-level widget the cache key is styleName>name; for example, layer style
            // "main" and name "menu" give "main>menu".
            if (widget.parent == null) {
                buffer.append('>').append(name);
                cacheKey = buffer.toString();
                if ((style = (Style) styles.get(cacheKey)) != null) {
                    return style;
                }

                // On a cache miss, the space-joined form "styleName name" is tried; if that also
                // misses, the name-only lookup below decides.
                style = (Style) styles.get((new StringBuffer()).append(styleName).append(" ").append(name).toString());
            } else if (widget.parent.parent == null) {
                Widget parent = widget.parent;
                String parentName;
                // An unnamed parent is identified by getTypeName() instead of by its name.
                if ((parentName = parent.name) == null) {
                    parentName = parent.getTypeName();
                }

                buffer.append('>').append(parentName).append('>').append(name);
                cacheKey = buffer.toString();
                if ((style = (Style) styles.get(cacheKey)) != null) {
                    return style;
                }

                // Tries four keys in order and stops at the first hit: "styleName name",
                // "styleName*name", "parentName>name", then "parentName name".
                String key = (new StringBuffer()).append(styleName).append(" ").append(name).toString();
                if ((style = (Style) styles.get(key)) == null) {
                    key = (new StringBuffer()).append(styleName).append("*").append(name)
                            .toString();
                    if ((style = (Style) styles.get(key)) == null) {
                        key = (new StringBuffer()).append(parentName).append(">").append(name)
                                .toString();
                        if ((style = (Style) styles.get(key)) == null) {
                            key = (new StringBuffer()).append(parentName).append(" ").append(name)
                                    .toString();
                            style = (Style) styles.get(key);
                        }
                    }
                }
            } else {
                // Deeper widgets skip every combined key and are resolved by name alone, with no
                // caching.
                cacheKey = null;
            }
            // Name-only fallback: a widget named "menuitem" with no combined match gets menuItem,
            // and an unknown or null name gets defaultStyle.
            if (style == null) {
                if (name != null) {
                    style = (Style) styles.get(name);
                }

                if (style == null) {
                    style = Theme.defaultStyle;
                }
            }

            // Caches the result, including defaultStyle fallbacks, under the '>' key, so the next
            // lookup for the same layer, parent and name returns at the first get. Entries are
            // never removed here, so the table grows by one key for each new combination.
            if (cacheKey != null && style != null) {
                styles.put(cacheKey, style);
            }

            return style;
        }
    }

    /**
     * Looks up context.styleName exactly as given, so it also matches selector keys cached by
     * findStyle, such as "main>menu". Hashtable.get throws NullPointerException for a null key, so
     * styleName must not be null.
     */
    public static Style findStyleByKey(UpdateContext context) {
        Style style;
        if ((style = (Style) styles.get(context.styleName)) == null)
            return Theme.defaultStyle;
        return style;
    }
}
