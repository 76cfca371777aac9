package d.a.a;

/**
 * Stand-in for the rating dialog library's second listener: told a rating below the dialog's
 * minimum (see a.o), or 0 when the dialog was closed without rating.
 */
public interface e_2 {

    void r(int rating);
}
