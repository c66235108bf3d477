package flow;

/**
 * The layout a TagAdapter fills with its tag views. The adapter tells it when its data or its
 * preset selection has changed, so the tags are built again.
 */
public interface FlowTagAdapterItem {
    void onAdapterChanged();
}
