/*
 * Tells JsonCondition nodes apart; each condition carries one of these three.
 */
package unnamed;

/** The operators of the JSON rule conditions ({@link JsonCondition}) named in this tree. */
public enum JsonType {
    GT, LT, PRODUCT
}
