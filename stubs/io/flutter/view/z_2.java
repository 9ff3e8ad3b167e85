// Stand-in for a Flutter embedding callback pair (release a surface request, end).
package io.flutter.view;

public interface z_2 {
    void g();

    void e();
}
