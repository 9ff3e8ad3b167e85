// Stand-in for a validation error handed to a fallback.
package n7;

public class i_2 {
}
