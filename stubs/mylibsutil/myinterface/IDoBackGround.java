/* Stand-in for the maker's mylibsutil library (not served): work off the main thread, then its end on it. */
package mylibsutil.myinterface;

public interface IDoBackGround {
    void onDoBackGround(boolean isCancelled);

    void onCompleted();
}
