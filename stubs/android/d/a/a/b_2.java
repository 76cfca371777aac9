package d.a.a;

/**
 * Stand-in for the rating dialog library's first listener: told a rating that reached the
 * dialog's minimum (see a.o), so counted as positive.
 */
public interface b_2 {

    void f(int rating);
}
