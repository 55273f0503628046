/*
 * Interface for objects that report a service name as a string.
 */
package unnamed;

public interface ServiceNamed {

    String getServiceName();
}
