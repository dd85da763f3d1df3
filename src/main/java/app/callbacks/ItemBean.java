/*
 * Holds one guide entry: an icon resource, title, content text, the ItemAction to navigate to, and
 * a mutable state. Equality, hash and text form all include state, so changing state on an entry
 * changes how it compares and hashes.
 */
package app.callbacks;

public final class ItemBean {
    public final ItemAction action;
    public final int icon;
    public final String title;
    public final String content;
    /**
     * The only mutable field; it starts at 0.
     */
    public int state = 0;

    public ItemBean(int icon, String title, String content, ItemAction action) {
        this.icon = icon;
        this.title = title;
        this.content = content;
        this.action = action;
    }

    @Override
    public final boolean equals( Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemBean)) {
            return false;
        }
        ItemBean itemBean = (ItemBean) obj;
        if (this.state != itemBean.state) {
            return false;
        }
        if (this.icon != itemBean.icon) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, itemBean.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.content, itemBean.content)) {
            return false;
        }
        return this.action == itemBean.action;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.state) * 31;
        // Folds state, icon, title, content and action in that order, with a factor of 31 between
        // steps; for state 0 and icon 1, the value before title is added is (0 * 31 + 1) * 31 =
        // 31.
        return this.action.hashCode() + (((hashCode + this.icon) * 31 + this.title.hashCode()) * 31 + this.content.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        int i = this.state;
        int i2 = this.icon;
        String str = this.title;
        String str2 = this.content;
        ItemAction itemAction = this.action;
        return "ItemBean(state=" + i + ", icon=" + i2 + ", title=" + str + ", content=" + str2 + ", action=" + itemAction + ")";
    }
}
