// Stand-in for the shrunk library interface s4.l_2 (no registry serves it under this name).
package s4;

public interface l_2 {
    void invoke(String value);
}
