/*
 * Value type pairing a language code with the name shown for it. Two items are equal only when
 * both the code and the name match, and hashCode mixes the same two fields so that equal items
 * hash alike.
 */
package app.news;

import util.StringFormatter;

import i9.c_2;

public final class LanguageItem {
    public final String languageId;
    public final String name;

    public LanguageItem(String id, String name) {
        c_2.r(id, "id");
        languageId = id;
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LanguageItem)) {
            return false;
        }
        LanguageItem other = (LanguageItem) o;
        String otherId = other.languageId;
        if (!c_2.e(languageId, otherId)) {
            return false;
        }
        if (!c_2.e(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The code's hash is multiplied by 31 and the name's hash added; for hashes 2 and 5 this
        // gives 2 * 31 + 5 = 67.
        int hash = languageId.hashCode() * 31;
        return name.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("LanguageItem(id=").append(languageId).append(", name="), name, ")");
    }
}
