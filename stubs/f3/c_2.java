// Stand-in for the Facebook SDK's codeless PathComponent under its shrunk name: one step of a view path (class name, index, id, text, tag, description, hint and which of them must match).
package f3;

public final class c_2 {
    public String a;
    public int b;
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public int h;
}
