/*
 * Callback invoked once the poem data has finished loading.
 */
package lab.anoper.tangshi.loader;

public interface LoadListener {

    void onLoaded();
}
