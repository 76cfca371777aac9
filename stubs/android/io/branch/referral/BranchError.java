package io.branch.referral;

/**
 * Stand-in for the Branch attribution service's error; the stand-in never reports one.
 */
public class BranchError {

    private final String message;

    public BranchError(String message) {
        this.message = message;
    }

    /** The error message. */
    public String getMessage() {
        return message;
    }
}
