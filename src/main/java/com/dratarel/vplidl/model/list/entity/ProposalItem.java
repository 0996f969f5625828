package com.dratarel.vplidl.model.list.entity;

/**
 * One product suggestion of the asset item database: its scan code and its name.
 */
public class ProposalItem
{
    private final String scanCode;
    private final String name;

    public ProposalItem(String scanCode, String name)
    {
        this.scanCode = scanCode;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
