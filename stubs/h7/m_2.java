// Stand-in for the Flutter embedding's SettingsChannel sent configuration (a: its generation number).
package h7;

public class m_2 {
    public final int a;

    public m_2(int generation) {
        this.a = generation;
    }
}
