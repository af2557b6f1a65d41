package lifecycle;

/** Marks a node of the tree of request managers. */
public interface RequestTreeNode {
}
