// Stand-in for camera-pipe frame tracker
package b0;

public class m_2 {
}
