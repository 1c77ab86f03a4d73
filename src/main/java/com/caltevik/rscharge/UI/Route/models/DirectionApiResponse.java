/*
 * Nests one static class per JSON object level: a route holds bounds and legs, a leg holds steps,
 * and a step holds a polyline. Fields are private with only getters and are filled reflectively,
 * so a key missing from the answer leaves its field null or 0.
 */
package com.caltevik.rscharge.UI.Route.models;

import java.util.List;

/**
 * The Directions web API's answer, read by Gson: the field names are the JSON keys. Only the parts
 * RouteMapsActivity reads are kept: each route's bounds and the encoded polyline of every step.
 */
public class DirectionApiResponse {
    /**
     * An answer with no routes gives an empty or null list, so check it before indexing.
     */
    private List<Routes> routes;

    public List<Routes> getRoutes() {
        return routes;
    }

    public static class Routes {
        /**
         * These are the corners of the box that covers the whole route.
         */
        private Bounds bounds;
        private List<Legs> legs;

        public Bounds getBounds() {
            return bounds;
        }

        public List<Legs> getLegs() {
            return legs;
        }

        public static class Bounds {
            private Northeast northeast;
            private Southwest southwest;

            public Northeast getNortheast() {
                return northeast;
            }

            public Southwest getSouthwest() {
                return southwest;
            }

            public static class Northeast {
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }

            /**
             * Southwest uses the same lat and lng keys, so it reuses Northeast's fields and
             * getters.
             */
            public static class Southwest extends Northeast {
            }
        }

        public static class Legs {
            private List<Steps> steps;

            public List<Steps> getSteps() {
                return steps;
            }

            public static class Steps {
                private Polyline polyline;

                public Polyline getPolyline() {
                    return polyline;
                }

                public static class Polyline {
                    /**
                     * The path in the encoded polyline format; decoding it into coordinates is
                     * left to the reader.
                     */
                    private String points;

                    public String getPoints() {
                        return points;
                    }
                }
            }
        }
    }
}
