// Stand-in for media3 TsPayloadReader SectionPayloadReader (c consumes a section, d initialises).
package u4;

public interface a0_2 {
    void c(l2.v_2 sectionData);

    void d(l2.g0_2 timestampAdjuster, n3.q_2 extractorOutput, f0_2 idGenerator);
}
