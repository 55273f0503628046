/*
 * Extends PathShape with position and weight arrays, segment creation from start and end
 * coordinates, and a new segment builder.
 */
package unnamed;

public interface PathBuilder extends PathShape
{

    public float[] getPositions();

    public float[] getWeights();

    public PathSegment createSegment(float positionXStart, float positionYStart, float positionXEnd, float positionYEnd);

    public PathSegmentBuilder newBuilder();
}
