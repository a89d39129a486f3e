// Stand-in for a Play services internal (ClientSettings: the settings a service client is built with).
package internal;

public class ClientConfig {
}
