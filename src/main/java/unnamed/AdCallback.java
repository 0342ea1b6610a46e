/*
 * The two callbacks that a displayed ad reports to.
 */
package unnamed;

/** Told when a shown ad appears and when it closes (or none could be shown). */
public interface AdCallback {
    void onShow();

    void onClose();
}
