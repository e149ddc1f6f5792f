package ads.network;

/**
 * A network adapter's parameters; an ad unit's own can override the network's
 * (MergeableParams.resolveParams).
 */
public abstract class AdapterParams extends MergeableParams {
}
