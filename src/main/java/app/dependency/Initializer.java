/*
 * Builds one object from a Context and reports its dependency list.
 */
package app.dependency;

import android.content.Context;

import java.util.List;

public interface Initializer {

    Object create (Context context);

    List dependencies ();
}
