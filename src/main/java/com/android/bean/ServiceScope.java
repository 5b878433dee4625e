/*
 * Read-only coverage area for a service: an id, a service id, a city, a name, a type, a center
 * string, a radius, a vertexes string and an area.
 */
package com.android.bean;

public class ServiceScope {

    private String id;
    private String serviceId;
    private String city;
    private String name;
    private String type;
    /**
     * center and vertexes stay unparsed strings. radius is a double here, unlike the int radius in
     * Scope.
     */
    private String center;
    private double radius;
    private String vertexes;
    private double area;

    public String getId() {
        return id;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public String getVertexes() {
        return vertexes;
    }

    public double getArea() {
        return area;
    }
}
