/*
 * Generic tree node holding a data value fixed at construction and a mutable list of children,
 * grown through getChildren.
 */
package com.sf.framework.core;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点
 * 
 */
public class TreeNode<T>
{
	/**
	 * 节点数据
	 */
	private final T data;

	/**
	 * 子节点
	 */
	private final List<TreeNode<T>> children = new ArrayList<TreeNode<T>>();

	public TreeNode(T data)
	{
		this.data = data;
	}

	public T getData()
	{
		return data;
	}

	public List<TreeNode<T>> getChildren()
	{
		// Returns the live list, so adding to it changes this node's children.
		return children;
	}
}
