package com.dratarel.vplidl.model.list.entity;

import java.io.Serializable;

/**
 * Proposal Record object which holds info about a single proposal
 *
 *
 */
public class Proposal implements Serializable
{

    private String  title;
    private long    id;
    private String  description;
    private int     rank;
    private boolean active;
    private boolean sent;
    /**
     * Neither constructor sets archived or sent, so a new proposal is not archived and not sent.
     */
    private boolean archived = false;

    public Proposal()
    {
    }

    public Proposal(long id, String title, String description, int rank, boolean active)
    {
        this.title = title;
        this.id = id;
        this.description = description;
        this.rank = rank;
        this.active = active;
    }

    public String getTitle()
    {
        return title;
    }

    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setActive(boolean active)
    {
        this.active = active;
    }

    public long getId()
    {
        return id;
    }

    public void setDescription(String description)
    {
        this.description = description;
    }

    public void setArchived(boolean archived)
    {
        this.archived = archived;
    }

    public String getDescription()
    {
        return description;
    }

    public void setSent(boolean sent)
    {
        this.sent = sent;
    }

    public int getRank()
    {
        return rank;
    }

    public boolean isActive()
    {
        return active;
    }

    public boolean isArchived()
    {
        return archived;
    }

    public boolean isSent()
    {
        return sent;
    }

    /**
     * Compares the current proposal record with another proposal record and returns if they are equal.
     * @param record A different proposal record
     * @return Returns true if all of the records fields (except ignored entries) equal, false otherwise.
     */
    @Override
    public boolean equals(Object record)
    {
        boolean isEqual = false;

        // The same instance is equal to itself without comparing fields. A null or subclass
        // instance is never equal.
        if (this == record)
        {
            isEqual = true;
        }
        else if (record != null && getClass() == record.getClass()) // both objects exist and are of the same class
        {
            Proposal compareRecord = (Proposal) record;

            isEqual = archived == compareRecord.archived
                    && id == compareRecord.id
                    && rank == compareRecord.rank
                    && active == compareRecord.active;

            // ignore field sent when comparing the entries

            if (title != null)
            {
                // Two null titles count as equal. A null title and a non-null title do not.
                // Descriptions below follow the same rule.
                isEqual = isEqual && title.equals(compareRecord.title);
            }
            else if (compareRecord.title != null)
            {
                isEqual = false;
            }

            if (description != null)
            {
                isEqual = isEqual && description.equals(compareRecord.description);
            }
            else if (compareRecord.description != null)
            {
                isEqual = false;
            }

        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        return (int) (id ^ (id >>> 32));
    }
}
