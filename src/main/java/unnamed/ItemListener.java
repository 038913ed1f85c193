package unnamed;

/**
 * Told of a command chosen on a form, with the item selected at that moment.
 */
public interface ItemListener {
    /**
     * item is null when the form has no item at its selected index.
     */
    public void onItemSelected(Command cmd, FormItem item);
}
