// Stand-in for JourneyMap's ClientEvent: an event that JourneyMap sends to plugins.
package journeymap.client.api.event;

public class ClientEvent {
}
