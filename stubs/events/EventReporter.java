// Stands in for the Facebook SDK's automatic event reporter (shrunk into events.EventReporter):
// the shared instance and whether it was started.
package events;

public class EventReporter {
    public static final EventReporter instance = new EventReporter();
    public static boolean started;
}
