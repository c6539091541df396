// Stands in for the Facebook login library's login request under its minified name; only
// u5.i_2 (the device-login dialog's stand-in) holds and passes one.
package u5;

public class r_2 {
}
