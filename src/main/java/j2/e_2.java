package j2;

import androidx.work.Constraints;

/** WorkManager's Constraints under its minified name, built from a d_2. */
public final class e_2 {
    public final Constraints constraints;

    public e_2(d_2 builder) {
        this.constraints = new Constraints.Builder().setRequiredNetworkType(builder.a).build();
    }
}
