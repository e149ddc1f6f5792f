// Stand-in for BidMachine's protobuf Rendering messages (an ad SDK that cannot be had here): the
// nested message and enum types of a rendering description, with only the enum constants used here.
package io.bidmachine.protobuf.rendering;

public final class Rendering {

    private Rendering() {
    }

    /** How a resource is cached; none of its values is needed here. */
    public enum CacheType {
    }

    /** The screen orientation a rendering asks for; none of its values is needed here. */
    public enum Orientation {
    }

    /** One phase of a rendering. */
    public static final class Phase {

        private Phase() {
        }

        /** A view of a phase. */
        public static final class ViewComponent {

            private ViewComponent() {
            }

            /** How a view is laid out. */
            public static final class Layout {

                private Layout() {
                }

                /** One layout constraint of a view. */
                public static final class Constraint {

                    private Constraint() {
                    }

                    /** The side, size or centre line a constraint ties. */
                    public enum Anchor {
                        ANCHOR_WIDTH,
                        ANCHOR_HEIGHT,
                        ANCHOR_LEFT,
                        ANCHOR_TOP,
                        ANCHOR_RIGHT,
                        ANCHOR_BOTTOM,
                        ANCHOR_CENTER_X,
                        ANCHOR_CENTER_Y
                    }
                }
            }

            /** A script a view's web page runs. */
            public static final class ScriptConfig {

                private ScriptConfig() {
                }

                /** When the script is injected into the page. */
                public enum InjectTiming {
                    INJECT_TIMING_AT_DOCUMENT_START,
                    INJECT_TIMING_AT_DOCUMENT_END
                }
            }
        }

        /** An event of a phase. */
        public static final class Event {

            private Event() {
            }

            /** A task to run when the event happens; none of its fields is read here. */
            public static final class Task {

                public Task() {
                }
            }
        }
    }

    /** An image of a rendering. */
    public static final class Image {

        private Image() {
        }

        /** How the image is scaled; only the unknown value is needed here. */
        public enum ScaleType {
            UNRECOGNIZED
        }
    }
}
