/*
 * One language choice: icon and name resource ids, a Locale, and two mutable flags. equals and
 * hashCode include both flags, so changing defaultLanguage or isSelected changes the item's
 * equality and hash. An item stored in a hashed collection can then no longer be found once a flag
 * is flipped.
 */
package app.model2;

import app.text.BuilderFormat;

import java.util.Locale;

public final class LanguageItem {
    public final int iconId;

    public final Locale locale;
    public final int nameId;
    public boolean defaultLanguage;
    public boolean isSelected;

    /**
     * Both flags start false. The locale must not be null, because equals and hashCode call
     * methods on it.
     */
    public LanguageItem(int i, Locale locale, int i2) {
        this.iconId = i;
        this.locale = locale;
        this.nameId = i2;
        this.defaultLanguage = false;
        this.isSelected = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LanguageItem)) {
            return false;
        }
        LanguageItem tcdLanguageContent = (LanguageItem) obj;
        if (this.iconId != tcdLanguageContent.iconId || !this.locale.equals(tcdLanguageContent.locale) || this.nameId != tcdLanguageContent.nameId || this.defaultLanguage != tcdLanguageContent.defaultLanguage || this.isSelected != tcdLanguageContent.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode
        // gives.
        return ((((((this.locale.hashCode() + (this.iconId * 31)) * 31) + this.nameId) * 31) + (this.defaultLanguage ? 1231 : 1237)) * 31) + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LanguageContent(iconId=");
        sb.append(this.iconId);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", nameId=");
        sb.append(this.nameId);
        sb.append(", defaultLanguage=");
        sb.append(this.defaultLanguage);
        sb.append(", isSelected=");
        return BuilderFormat.appendAndClose(sb, this.isSelected, ')');
    }
}
