/*
 * Holds one promo entry, made of a position, a source name and two ints for title and description,
 * with value equality and hashing over all four fields.
 */
package app.ui;

import app.advices.CommonUtils;
import app.reports.FirebaseHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PromoItem {
    public final int desc;
    public final int position;
    public final String srcName;
    public final int title;

    public PromoItem(int position, int title, int desc, String srcName) {
        this.position = position;
        this.srcName = srcName;
        this.title = title;
        this.desc = desc;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromoItem)) {
            return false;
        }
        PromoItem promoItem = (PromoItem) obj;
        // srcName is compared with Intrinsics.areEqual, which treats two nulls as equal, so a null
        // name doesn't throw.
        if (this.position != promoItem.position || !Intrinsics.areEqual(this.srcName, promoItem.srcName) || this.title != promoItem.title || this.desc != promoItem.desc) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds position, srcName, title and desc in that order, passing 31 to each hashCombine
        // step, so the hash covers the same four fields that equals compares.
        return Integer.hashCode(this.desc) + FirebaseHelper.hashCombine(this.title, CommonUtils.hashCombine(this.srcName, Integer.hashCode(this.position) * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PromoItem(position=");
        sb.append(this.position);
        sb.append(", srcName=");
        sb.append(this.srcName);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(")");
        return sb.toString();
    }
}
