/*
 * Names nine color scheme variants in a fixed declaration order.
 */
package unnamed;

public enum SchemeVariant {
    TonalSpot,
    Neutral,
    Vibrant,
    Expressive,
    Rainbow,
    FruitSalad,
    Monochrome,
    Fidelity,
    Content;
}
