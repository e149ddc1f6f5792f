package clicks;

/** How the point of a simulated click is chosen; logged under its name. */
public final class ClickDistribution {
    public final String name;

    public ClickDistribution(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
