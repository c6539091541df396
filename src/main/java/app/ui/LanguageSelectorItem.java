/*
 * Holds one row of a language picker as an immutable value: an id, a display name, a flag resource
 * number and whether the row is selected. equals and hashCode both cover all four fields, so two
 * items with the same id but a different selection state are unequal.
 */
package app.ui;

import app.advices.CommonUtils;
import app.reports.FirebaseHelper;

public final class LanguageSelectorItem {
    public final String id;
    public final boolean isSelected;
    public final String name;
    public final int flag;

    public LanguageSelectorItem(int flag, String id, String name, boolean isSelected) {
        i9.c_2.r(id, "id");
        this.id = id;
        this.name = name;
        this.flag = flag;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageSelectorItem)) {
            return false;
        }
        LanguageSelectorItem languageSelectorItem = (LanguageSelectorItem) obj;
        if (!i9.c_2.e(this.id, languageSelectorItem.id) || !i9.c_2.e(this.name, languageSelectorItem.name) || this.flag != languageSelectorItem.flag || this.isSelected != languageSelectorItem.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id.hashCode() is called directly, so a null id throws here; Boolean.hashCode then adds
        // 1231 for a selected item and 1237 otherwise.
        int hashCode = this.id.hashCode();
        return Boolean.hashCode(this.isSelected) + FirebaseHelper.hashCombine(this.flag, CommonUtils.hashCombine(this.name, (hashCode * 31) + 0, 31), 31);
    }

    @Override
    public final String toString() {
        return "LanguageSelectorItem(id=" + this.id + ", name=" + this.name + ", flag=" + this.flag + ", isSelected=" + this.isSelected + ")";
    }
}
