/* Stand-in for the maker's mylibsutil library (not served): work run on the main thread. */
package mylibsutil.myinterface;

public interface IHandler {
    void doWork();
}
