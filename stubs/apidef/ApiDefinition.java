// Stand-in for Play-services' Api as its API manager keys it: a named API.
package apidef;

public class ApiDefinition {
    public final String name;

    public ApiDefinition(String name) {
        this.name = name;
    }
}
