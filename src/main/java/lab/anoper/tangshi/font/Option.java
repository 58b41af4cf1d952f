/*
 * Holds one on/off flag in its public enabled field.
 */
package lab.anoper.tangshi.font;

public class Option {
    public boolean enabled;
}
