/*
 * Base form for menus that appends items, optionally overriding each item's style, and returns
 * each new item's index.
 */
package unnamed;

/**
 * 菜单表单，添加条目时可以单独指定样式。
 */
public class MenuForm extends BaseForm {
    public MenuForm(String title, Style style) {
        this(title, null, style);
    }
    
    private MenuForm(String title, FormItem[] items, Style style) {
        super(title, style, true);
    }

    /**
     * @return 返回条目在列表中的序号
     */
    public final int addItem(FormItem item) {
        return addItemWithStyle(item, null);
    }

    /**
     * <p>添加条目并可以指定不同的样式。
     * @return 返回条目在列表中的序号
     */
    public final int addItemWithStyle(FormItem item, Style style) {
        // The item is linked to this form before it is stored.
        item.parent = this;
        items.add(item);
        // A given style replaces the item's own and marks it as not inherited; null leaves both
        // untouched.
        if (style != null) {
            item.style = style;
            item.styleInherited = false;
        }
        // Layout reruns only when the form flags it as needed.
        if (needsLayout) {
            layout();
        }
        return items.size() - 1;
    }
    
    /**
     * 添加一个文字条目。
     * @return 返回条目在列表中的序号
     */
    public final int addTextItem(String text, Style style) {
        // The style goes to the TextItem itself, so the item's inherited flag is left unchanged.
        return addItemWithStyle(new TextItem(null, text, style), null);
    }
    
    protected final String getTypeName() {
        return "form";
    }
}
