package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** kotlin.NoWhenBranchMatchedException under the name the decompiled code throws. */
public class UnmatchedBranchException extends NoWhenBranchMatchedException {
}
